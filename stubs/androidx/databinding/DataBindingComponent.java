// Stand-in for the data-binding runtime's DataBindingComponent: the holder of binding-adapter instances a binding is built with.
package androidx.databinding;

/**
 * The app declares no instance binding adapters, so a component carries nothing; it is only passed
 * along from the caller to the mappers and bindings.
 */
public interface DataBindingComponent {
}
