package model;

/**
 * One survey question on the current page: its '¥'-separated descriptor and its label descriptor.
 */
public final class QuestionItem {
    public String spec;
    public String labelSpec;
}
