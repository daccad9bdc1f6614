package androidx.databinding;

/**
 * The component type that the bindings take. It is empty because no layout uses instance binding
 * adapters.
 */
public interface DataBindingComponent {
}
