package app.employee;

/**
 * One row of the "redirectionPage" table of the bottom-navigation reply: the page the user is sent
 * to, the alert shown for it, and whether the redirection is mandatory ("Y") or not ("N").
 */
public final class RedirectionModel {
    public final String redirectionPage;
    public final String redirectionAlert;
    public final String note;
    public final String disciplinaryForm;
    public final String headerName;
    public final String insuranceForm;
    public final String mandatory;

    public RedirectionModel(String redirectionPage, String redirectionAlert, String note,
            String disciplinaryForm, String headerName, String insuranceForm, String mandatory) {
        this.redirectionPage = redirectionPage;
        this.redirectionAlert = redirectionAlert;
        this.note = note;
        this.disciplinaryForm = disciplinaryForm;
        this.headerName = headerName;
        this.insuranceForm = insuranceForm;
        this.mandatory = mandatory;
    }

    public String getPageName() {
        return redirectionPage;
    }
}
