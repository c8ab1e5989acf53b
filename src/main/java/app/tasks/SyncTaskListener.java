package app.tasks;

/**
 * The screen that starts a LanguageSyncTask and gets its outcome (the launch screen).
 */
public interface SyncTaskListener {
}
