package ixlanex.gmc.bus.request2;

final class LoginNotifier implements Runnable {
    final LoginManager2 manager;

    LoginNotifier(LoginManager2 loginManager2) {
        this.manager = loginManager2;
    }

    @Override
    public final void run() {
        // Reads the result stored by LoginResponseHandler just before posting. Skipped with no
        // listener.
        if (this.manager.resultListener != null) {
            this.manager.resultListener.onResult(this.manager.result);
        }
    }
}
