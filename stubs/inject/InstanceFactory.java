// Stand-in for the Dagger Factory/Provider: get builds or returns an instance.
package inject;

public interface InstanceFactory {
    Object get();
}
