/*
 * Walks the compiled classes for generated binding classes and, for each one, calls its static
 * inflate overload. It then checks that every public, non-static, non-@Nullable View field
 * received a view. Next it calls bind on an empty FrameLayout. The generated "Missing required
 * view" error is counted, two other refusals are accepted, and anything else is recorded. Every
 * problem goes into one list, so a single run reports all broken bindings at once. The final size
 * checks keep a scan that finds too few classes from passing.
 */
package com.belrofen.video.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** Every module's binding classes inflate their layouts with all bound views, and bind names a missing child. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * Runs once for the class, before Robolectric builds any activity, so the handler is in place
     * for every test method.
     */
    @BeforeClass
    public static void installSystemHandler() {
        // Android's runtime always has a default handler before the app starts.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }

    @Test
    public void everyBindingInflatesItsLayoutAndBindNamesAMissingChild() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(host);
        // The path is relative to the working directory, so the test has to run from the module
        // root after compilation has filled target/classes.
        Path classes = new File("target/classes").toPath();
        List<String> names;
        try (Stream<Path> s = Files.walk(classes)) {
            // The filter needs a "/databinding/" package segment and excludes androidx's own
            // classes. For example, com/x/databinding/FooBinding.class becomes
            // com.x.databinding.FooBinding.
            names = s.map(p -> classes.relativize(p).toString())
                    .filter(n -> n.contains("/databinding/") && n.endsWith("Binding.class") && !n.startsWith("androidx"))
                    .map(n -> n.replace('/', '.').replace(".class", "")).sorted().collect(Collectors.toList());
        }
        List<String> failed = new ArrayList<>();
        int namedMissing = 0;
        for (String name : names) {
            Class<?> c = Class.forName(name);
            try {
                // A fresh parent for each binding keeps views inflated by one class out of the
                // next.
                FrameLayout parent = new FrameLayout(host);
                Object b = null;
                // The three-argument overload always wins whatever order getMethods returns. It
                // assigns unconditionally, while the two-argument merge form is used only while
                // nothing has been inflated yet.
                for (java.lang.reflect.Method m : c.getMethods()) {
                    if (!m.getName().equals("inflate")) continue;
                    Class<?>[] p = m.getParameterTypes();
                    if (p.length == 3 && p[2] == boolean.class) b = m.invoke(null, inflater, parent, false);
                    // A <merge> layout inflates into its parent only.
                    else if (p.length == 2 && p[1] == ViewGroup.class && b == null) b = m.invoke(null, inflater, parent);
                }
                // Counts public instance View fields. A positive count means that binding an empty
                // view is expected to fail.
                int bound = 0;
                for (Field f : c.getFields()) {
                    if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        bound++;
                        // If no inflate overload exists, b stays null and the presence check is
                        // skipped, though the fields are still counted.
                        if (b != null && f.getAnnotation(androidx.annotation.Nullable.class) == null && f.get(b) == null) {
                            failed.add(name + ": " + f.getName() + " not found");
                        }
                    }
                }
                // Data-binding classes without a public bind(View) skip only the bind check; their
                // inflated fields were already checked above.
                if (ViewDataBinding.class.isAssignableFrom(c) && !hasBind(c)) continue;
                try {
                    // The empty FrameLayout has no children, so a binding that returns normally
                    // while it has View fields is recorded as a failure.
                    c.getMethod("bind", View.class).invoke(null, new FrameLayout(host));
                    if (bound > 0) failed.add(name + ": binds an empty view");
                } catch (InvocationTargetException e) {
                    Throwable t = e.getCause();
                    String message = String.valueOf(t.getMessage());
                    // For example, "Missing required view with ID: com.x:id/title" matches; the
                    // pattern needs a word-character id name after ":id/".
                    if (t instanceof NullPointerException && message.matches("Missing required view with ID: .*:id/\\w+")) {
                        namedMissing++;
                    } else if (!(t instanceof ClassCastException)
                            && !(ViewDataBinding.class.isAssignableFrom(c) && message.equals("view must have a tag"))) {
                        // Reached only when the cause is neither a ClassCastException nor a
                        // data-binding class's "view must have a tag" refusal. Both of those are
                        // accepted outcomes of binding an untagged empty view.
                        failed.add(name + ": bind threw " + t);
                    }
                }
            } catch (InvocationTargetException e) {
                // An inflate or bind-lookup failure lands here with its cause and skips the rest
                // of that class's checks.
                failed.add(name + ": " + e.getCause());
            }
        }
        // Comparing against an empty list makes a failing assertion print every collected problem.
        assertEquals(new ArrayList<String>(), failed);
        // These thresholds stop a scan that found few or no classes, for example from a wrong
        // working directory, from passing with nothing checked.
        assertTrue(names.size() > 400 && namedMissing > 300);
    }

    /**
     * getMethod sees only public methods, so a non-public bind counts as absent.
     */
    private static boolean hasBind(Class<?> c) {
        try {
            c.getMethod("bind", View.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
