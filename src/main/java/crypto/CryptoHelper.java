package crypto;

/** Holds the client's secret that the login reply hands over (LeaveCompOffResponseHandler, kind 7). */
public interface CryptoHelper {

    void setKey(String key) throws Exception;
}
