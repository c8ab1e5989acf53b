/*
 * Declares download and delete operations on files identified by string ids.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

public interface FormFileOperations {
    void downloadFile(String fileId);
    void deleteSavedFile(String fileId);
}
