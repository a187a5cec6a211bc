/*
 * What the Android plugin's data-binding compiler generates for the app (no plugin runs in this
 * Maven build): the component that generated bindings take for their binding adapters. The app
 * declares no adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
