package ontime;

/**
 * Groups a client reader factory, a writer factory and a cleanup callback in final fields set at
 * construction.
 */
public final class ReaderWriterPair {
  public final ReaderFactory<Client, ?> readerFactory;
  public final WriterFactory<Client, ?> writerFactory;
  public final Runnable cleanup;

  public ReaderWriterPair(ReaderFactory<Client, ?> readerFactory, WriterFactory<Client, ?> writerFactory, Runnable cleanup) {
    this.readerFactory = readerFactory;
    this.writerFactory = writerFactory;
    this.cleanup = cleanup;
  }
}
