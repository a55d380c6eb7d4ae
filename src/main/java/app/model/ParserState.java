/*
 * Mutable builder of six public references, copied field by field into ImmutableState.
 */
package app.model;

public final class ParserState {
  public ConfigWriter header;
  public DetectorKey body;
  public ModelType footer;
  public ModelConfig extras;
  public ScanInit trailer;
  public ResultCollector summary;
}
