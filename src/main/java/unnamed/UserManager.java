/*
 * Eagerly created singleton holding the token given to setToken, replacing any earlier one.
 */
package unnamed;

public class UserManager {
    private static final UserManager instance = new UserManager();
    private String token;

    public static UserManager getInstance() {
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
