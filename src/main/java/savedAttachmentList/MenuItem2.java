package savedAttachmentList;

/**
 * One page link under a drawer menu group: the label shown and the page it opens.
 */
public final class MenuItem2 {
    public String label;
    public String pageName;
}
