/*
 * Runtime-retained javax.inject scope annotation for per-component scoped bindings.
 */
package app.dorreto.textphoto2021;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
