/*
 * Maps view model class names to the providers that build them.
 */
package lifecycle;

public interface ViewModelFactoriesEntryPoint {
	java.util.Map<String, providers.InstanceProvider> viewModelProviders();
}
