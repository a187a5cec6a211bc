/*
 * Stand-in for androidx.databinding:databinding-runtime (not served here): the component that
 * generated bindings take for their binding adapters. The app declares no adapters, so it is empty.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
