/*
 * Declares one callback, getTotalSelectBtn, taking no arguments and returning nothing.
 */
package app.form;

public interface TotalSelectButtonHolder {
    void getTotalSelectBtn();
}
