// Stand-in for androidx.databinding (databinding-runtime is not served by the registry here):
// the component handed to generated bindings; the app binds no custom adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
