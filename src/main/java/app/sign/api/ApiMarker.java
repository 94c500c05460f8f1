package app.sign.api;

/**
 * api请求接口
 * 用于接口实现，接口声明
 */
public interface ApiMarker {
}
