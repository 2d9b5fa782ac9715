/*
 * Runtime-retained qualifier that marks the application-wide Context binding, as used by
 * AppComponent.context.
 */
package app.dorreto.textphoto2021;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApplicationContext {
}
