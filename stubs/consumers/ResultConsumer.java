// Stand-in for AndroidX Consumer: accepts one result.
package consumers;

public interface ResultConsumer {
    void accept(Object value);
}
