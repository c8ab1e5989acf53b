package app.model;

import java.io.Serializable;

// Serializable group of four strings.
public final class StringQuad implements Serializable {
    /**
     * No serialVersionUID is declared, so changing fields alters the computed one.
     */
    public String primary;
    public String secondary;
    public String tertiary;
    public String quaternary;

}
