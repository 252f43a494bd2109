package app.ads2;

/**
 * Shared stateless factory; each invoke returns a fresh EmptyBase.
 */
public final class EmptyBaseFactory extends jc.j_2 implements ic.a_2 {
    public static final EmptyBaseFactory instance = new EmptyBaseFactory();

    @Override
    public Object invoke() {
        return new EmptyBase();
    }

    public EmptyBaseFactory() {
        super(0);
    }
}
