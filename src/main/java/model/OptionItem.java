package model;

/**
 * One answer option of a survey question: the question it belongs to, its '¥'-separated
 * descriptor and its label descriptor.
 */
public final class OptionItem {
    public String questionId;
    public String spec;
    public String labelSpec;
}
