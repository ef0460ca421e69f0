package androidx.databinding;

/**
 * Data binding's per-app component interface (written by the data binding compiler for the app).
 * It lists a getter for each class that holds instance binding adapters; this app's layouts use
 * static adapters only, so it declares none.
 */
public interface DataBindingComponent {
}
