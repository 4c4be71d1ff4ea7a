package unnamed;

public class UserManager {
    private static final UserManager instance = new UserManager();
    private String token;

    public static UserManager getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
