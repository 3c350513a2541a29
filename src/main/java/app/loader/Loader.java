/*
 * Declares one callback, refresh, which takes an int page number.
 */
package app.loader;

/**
 * Something that RefreshTask can ask to refresh.
 */
interface Loader {
    void refresh(int page);
}
