package processing

import model.ModelSource

/** The model loaders' name for a processor that takes model files. */
typealias ModelProcessor = ModelSource
