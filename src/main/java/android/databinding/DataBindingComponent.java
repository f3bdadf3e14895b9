package android.databinding;

/**
 * The binding adapters that bindings may be given; this app has none.
 */
public interface DataBindingComponent {
}
