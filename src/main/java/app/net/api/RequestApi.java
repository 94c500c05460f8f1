/*
 * Interface with no methods; JsonPostRequester implements it.
 */
package app.net.api;

public interface RequestApi {

}
