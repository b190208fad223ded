package unnamed;

/** An item of SelectableGroup/SelectableAdapter: selected or not, and exclusive (single choice) or not. */
public interface SelectableItem {
    boolean isSelected();

    void setSelected(boolean selected);

    boolean isExclusive();

    boolean isSameAs(SelectableItem other);
}
