/*
 * Callback run after a tourist token has been stored in memory and in preferences.
 */
package app.login;

/**
 * 游客登录回调
 */
public interface TouristLoginListener {
    void onTouristLogged();
}
