/*
 * Four mutable text fields; Serializable, so Java object streams can write it.
 */
package app.reimbursement.model;

import java.io.Serializable;

public final class TextRecord implements Serializable {

    public String primaryText;

    public String secondaryText;

    public String thirdText;

    public String fourthText;
}
