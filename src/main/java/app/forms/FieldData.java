package app.forms;

/**
 * One control of a form section: its whole definition, the server's columns joined by "¥".
 */
public final class FieldData {
    public String property;
}
