/*
 * Abstract base that fixes BindingSource's type parameter to Binding and adds no members.
 */
package ontime;

public abstract class AbstractBindingSource implements BindingSource<Binding>
{
}
