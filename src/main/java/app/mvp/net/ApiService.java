package app.mvp.net;

/**
 * 网络请求类实现的接口
 */

public interface ApiService {
}
