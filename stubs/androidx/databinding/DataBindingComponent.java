// Stand-in for the interface the data-binding compiler generates per app (not shipped in the
// served runtime): no binding adapter here needs an instance, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
