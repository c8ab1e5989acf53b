package core.shared.data.common.model.ers.trf;

/**
 * A travel request entry of the employee's ERS travel dashboard list. The list's rows read none of
 * its values, so it holds none.
 */
public class TrfEntry {
}
