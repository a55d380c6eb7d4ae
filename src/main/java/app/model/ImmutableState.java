/*
 * Frozen copy of a ParserState: the constructor reads its six fields once, so later assignments to
 * the builder leave this object unchanged.
 */
package app.model;

public final class ImmutableState {
  public final ConfigWriter header;
  public final DetectorKey body;
  public final ModelType footer;
  public final ModelConfig extras;
  public final ScanInit trailer;
  public final ResultCollector summary;

  public ImmutableState(ParserState builder) {
    header = builder.header;
    body = builder.body;
    footer = builder.footer;
    extras = builder.extras;
    trailer = builder.trailer;
    summary = builder.summary;
  }
}
