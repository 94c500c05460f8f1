package app.home.empty;

/**
 * @Description: 占位符
 */
public class Placeholder {

}
