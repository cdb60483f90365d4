package app.network;

/**
 * STAND-IN for the portal's sign-in service, which cannot be had here. It accepts any non-empty
 * username and password and answers with the signed-in name, taken from the username.
 */
public final class SignInService {
    private SignInService() {
    }

    public static String signIn(String username, String password) {
        if (username == null || username.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("username and password are required");
        }
        return username.trim();
    }
}
