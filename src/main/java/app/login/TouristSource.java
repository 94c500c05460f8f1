package app.login;

/**
 * 数据仓库
 */
public interface TouristSource {
}
