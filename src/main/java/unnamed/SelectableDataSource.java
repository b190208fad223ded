package unnamed;

/** Source of the items of a SelectableGroup/SelectableAdapter (taken as a parameter; no member is called yet). */
public interface SelectableDataSource<T extends SelectableItem> {
}
