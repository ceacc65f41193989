package ontime;

import com.ellanix.easybus.database.Stop;

import java.util.List;

public final class FirstStopExtractor<T, R> implements MapperFunction {
    public static final FirstStopExtractor INSTANCE = new FirstStopExtractor();

    @Override
    public Object apply(final Object o) {
        final List stops = (List)o;
        KotlinIntrinsics.checkParameterNotNull(stops, "");
        return (Stop)CollectionUtils.first(stops);
    }
}
