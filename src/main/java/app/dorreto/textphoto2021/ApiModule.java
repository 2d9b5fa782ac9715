/*
 * Dagger module with no bindings of its own; it only pulls in NetworkModule.
 */
package app.dorreto.textphoto2021;

import dagger.Module;

@Module(includes = NetworkModule.class)
public class ApiModule {
}
