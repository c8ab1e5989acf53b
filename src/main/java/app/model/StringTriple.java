/*
 * Plain holder of three public strings with no behaviour.
 */
package app.model;

//String triplet
public class StringTriple {

    public String title;
    public String code;
    public String summary;

}
