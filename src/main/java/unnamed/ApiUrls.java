/*
 * Holds the base address that server requests are built on.
 */
package unnamed;

public class ApiUrls {
    //服务器地址
    public static final String BASE_URL = "https://api.example.com/";
}
