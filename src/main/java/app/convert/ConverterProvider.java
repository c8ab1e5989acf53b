package app.convert;

/**
 * A source of value converters; ConverterRegistry lists them in its converters field.
 */
public interface ConverterProvider {
}
