/*
 * Passes any uncaught exception on threads where it is installed to the application's
 * restartAfterCrash.
 */
package ixlanex.gmc.ddau;

final class CrashHandler implements Thread.UncaughtExceptionHandler {
    final AplicationDDAU app;

    CrashHandler(AplicationDDAU application) {
        app = application;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        app.restartAfterCrash(ex);
    }
}
