package rentmodel;

/**
 * A city the rent form offers: the code that is sent and the name that is shown.
 */
public final class CityOption {
    public final String code;
    public final String name;

    public CityOption(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
