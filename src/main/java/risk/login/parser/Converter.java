/*
 * Turns an input string into a value of type T and may throw any exception.
 */
package risk.login.parser;

/**
 * desc: 数据转换
 */
public interface Converter<T> {

    T convert(String input) throws Exception;


}
