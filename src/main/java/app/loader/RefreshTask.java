/*
 * Wraps a Loader as a Runnable; each run calls owner.refresh(0).
 */
package app.loader;

final class RefreshTask implements Runnable {
    private final Loader owner;

    RefreshTask(Loader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.refresh(0);
    }
}
