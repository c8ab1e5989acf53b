package adapters;

/**
 * The screen a list adapter reports to. StageListAdapter keeps its SeparationListFragment under
 * this type, and its download action hands the chosen file back to that fragment.
 */
public interface ItemClickListener {
}
